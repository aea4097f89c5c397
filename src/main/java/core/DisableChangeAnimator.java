package core;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** The default item animator, whose change animation the list turns off. */
public class DisableChangeAnimator extends DefaultItemAnimator {
}
