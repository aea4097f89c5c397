#!/bin/bash
# Unzips the AARs (their classes onto the class path; androidx.test's monitor onto
# the test class path), then makes R (the app's, every library package's with
# resources, butterknife's and com.bun.miitmdid's) and the resource package that
# Robolectric reads.
set -e
out=$1; framework=$2
mkdir -p "$out/classes" "$out/test-classes" "$out/gen" "$out/aars"
pkgs=butterknife:com.bun.miitmdid
libres=()
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -q -o "$f" -d "$d"
  dest="$out/classes"
  case "$d" in */monitor) dest="$out/test-classes" ;; esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest" -x 'META-INF/*'
  if [ -d "$d/res" ]; then
    libres+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$out/gen" -M src/main/AndroidManifest.xml \
  -S src/main/res "${libres[@]}" "${assets[@]}" --extra-packages "$pkgs" \
  -I "$framework" -F "$out/res.ap_"
