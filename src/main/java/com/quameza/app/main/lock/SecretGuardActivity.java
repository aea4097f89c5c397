/*
 * Lets the user either set a security question and answer for the app lock or check them against
 * the stored pair. A launcher puts a mode and a package name into the intent. initData reads them
 * along with the stored question, turns the splash manager off and sets the button label. The
 * question is picked from a popup list that is built on first use and shown under the text line
 * while the window is dimmed. The save button either writes the pair to preferences or compares it
 * with the stored pair and unlocks the package. Both exit paths turn the splash manager back on.
 */
package com.quameza.app.main.lock;

import app.core.BaseActivity;
import app.core.KeyboardUtils;
import app.core.LockService;
import app.core.PopupListAdapter;
import app.core.ServiceManager;
import app.core.StatLogger;
import app.core.StringUtils;
import app.core.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cm.lib.utils.UtilsSize;
import cm.lib.utils.UtilsSp;
import cm.logic.CMLogicFactory;
import cm.logic.core.splash.ISplashMgr;

import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecretGuardActivity extends BaseActivity {

    public TextView saveButton;
    public EditText answerInput;
    public TextView requestTextView;
    public ImageView arrowIcon;
    public PopupWindow popupWindow;
    public View textLine;
    /**
     * Created and turned off in initData for as long as this screen is open; finish and
     * onBackPressed turn it back on.
     */
    public ISplashMgr splashMgr;

    /**
     * Value 101 selects checking the stored pair; any other value selects saving a new pair,
     * including the default 102 used when the extra is missing.
     */
    public int mode;
    /**
     * Passed to LockService.unlockApp after a successful check; startWithMode supplies an empty
     * string here.
     */
    public String packageName;
    /**
     * Read from preferences once in initData; the check path compares against this snapshot rather
     * than reading again.
     */
    public String savedRequest;

    @Override
    public void initData() {

        // Views must be found first, because bindListeners dereferences requestTextView,
        // answerInput and saveButton directly.
        bindViews();
        bindListeners();

        mode = getIntent().getIntExtra("save_or_open", 102);
        packageName = getIntent().getStringExtra("package_name");
        savedRequest = UtilsSp.getString("request", "");

        splashMgr = CMLogicFactory.getInstance().createInstance(ISplashMgr.class);
        splashMgr.setEnable(false);
        if (!StringUtils.isEmpty(savedRequest)) {
            requestTextView.setText(savedRequest);
        }
        // 101 为验证模式，其他为设置模式
        if (mode == 101) {
            saveButton.setText(getString(R.string.check_secret_problem_btn_text));
        }

        StatLogger.logEvent("show");
    }

    public static void startWithMode(Context context, int mode) {
        startWithPackage(context, mode, "");
    }

    public static void startWithPackage(Context context, int mode, String packageName) {
        Intent intent = new Intent(context, SecretGuardActivity.class);
        intent.putExtra("save_or_open", mode);
        intent.putExtra("package_name", packageName);
        // Android refuses to start an activity from a non-Activity context, such as a service or
        // the application context, unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secret_guard;
    }

    public final void bindViews() {
        MyToolbar toolbar = findViewById(R.id.tool_bar);
        TextView titleView = findViewById(R.id.tv_title);
        requestTextView = findViewById(R.id.tv_request_text);
        textLine = findViewById(R.id.text_line);
        arrowIcon = findViewById(R.id.iv_arrow);
        answerInput = findViewById(R.id.et_answer);
        saveButton = findViewById(R.id.bt_save);

        // 提示文字使用 12dp 字号
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.input_answer_tips));
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(12, true);
        // The span covers the whole string, from 0 to its length, and EXCLUSIVE_EXCLUSIVE stops it
        // from spreading onto text inserted at either edge.
        spannableString.setSpan(textSize, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SpannedString is an immutable copy, so the hint keeps the size span.
        answerInput.setHint(new SpannedString(spannableString));
    }

    /**
     * 显示popup，设置按钮背景变化和窗口背景变暗效果
     */
    public final void showPopup() {
        if (popupWindow != null || arrowIcon != null || textLine != null || answerInput != null) {
            setWindowDim(true);
            // The drop-down appears 200 ms later, anchored under textLine, while the arrow flip
            // and the keyboard hide run at once.
            textLine.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.showAsDropDown(textLine);
                }
            }, 200);
            arrowIcon.setBackgroundResource(R.drawable.icon_black_up);
            KeyboardUtils.hideKeyboard(answerInput);
        }
    }

    public final void bindListeners() {
        // 设置弹出 popup window
        requestTextView.setOnClickListener(view -> {
            // The popup is built on the first click only; later clicks switch the same instance
            // between shown and dismissed.
            if (popupWindow == null) {
                createPopupWindow();
            }
            if (popupWindow.isShowing()) {
                dismissPopup();
            } else {
                showPopup();
            }
        });

        answerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The background follows the untrimmed length, so input of only spaces shows the
                // active background even though the save click trims it to empty and ignores it.
                if (saveButton != null) {
                    if (charSequence.length() > 0) {
                        saveButton.setBackgroundResource(R.drawable.bg_rate_us_button);
                    } else {
                        saveButton.setBackgroundResource(R.drawable.bg_btn_ccc);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 保存或密码校验
        saveButton.setOnClickListener(view -> {
            if (requestTextView == null) {
                return;
            }
            String request = requestTextView.getText().toString().trim();
            String answer = answerInput.getText().toString().trim();
            // An answer that is empty after trimming ends the click silently; the question is
            // trimmed the same way, so it matches the trimmed value the save path stored.
            if (StringUtils.isEmpty(answer)) {
                return;
            }

            if (mode == 101) {
                // check password
                String savedAnswer = UtilsSp.getString("answer", "");
                // All four must hold: a stored answer and a stored question exist, and each equals
                // the trimmed input. A stored answer "cat" with input " cat " passes, but another
                // question picked from the popup fails even with the right answer.
                if (StringUtils.isEmpty(savedAnswer)
                        || !savedAnswer.equals(answer)
                        || StringUtils.isEmpty(savedRequest)
                        || !savedRequest.equals(request)) {
                    ToastUtils.show(this, "密保问题验证失败");
                    return;
                }
                // 密保问题验证成功
                ServiceManager.getInstance()
                        .createInstance(LockService.class)
                        .unlockApp(packageName);
                // finish turns the splash manager back on before the activity closes.
                finish();
                KeyboardUtils.hideKeyboard(answerInput);
            } else {
                // save
                UtilsSp.putString("request", request);
                UtilsSp.putString("answer", answer);
                ToastUtils.show(this, "密保问题设置成功");
                StatLogger.logEvent("success");
                finish();
            }
        });
    }

    public final void createPopupWindow() {
        // The entries come from a string array resource and are copied into a mutable list before
        // going to the adapter.
        String[] dataArray = getResources().getStringArray(R.array.secret_pop_list);
        List<String> data = new ArrayList<>(Arrays.asList(dataArray));

        View layout = LayoutInflater.from(this).inflate(R.layout.layout_pop_window_secret, null, false);
        // Full width, with a fixed height of 360 dp converted to pixels for this context.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, UtilsSize.dpToPx(this, 360));
        popupWindow.setBackgroundDrawable(null);

        PopupListAdapter adapter = new PopupListAdapter();
        adapter.setData(data);
        // Picking an item replaces the question text and closes the popup through dismissPopup,
        // which also flips the arrow back down.
        adapter.setOnItemClick(item -> {
            if (requestTextView != null) {
                requestTextView.setText(item);
            }
            dismissPopup();
        });
        RecyclerView recyclerView = layout.findViewById(R.id.rv_pop_window);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Every dismissal restores full window opacity, including one that does not go through
        // dismissPopup.
        popupWindow.setOnDismissListener(() -> setWindowDim(false));
    }

    /**
     * 隐藏popup，恢复按钮背景，窗口正常恢复
     */
    public final void dismissPopup() {
        if (popupWindow != null) {
            setWindowDim(false);
            popupWindow.dismiss();
        }
        if (arrowIcon != null) {
            arrowIcon.setBackgroundResource(R.drawable.icon_black_down);
        }
    }

    /**
     * 设置当前窗口的透明度
     *
     * @param isDim true, 窗口背景变暗
     *              false, 背景正常显示
     */
    public final void setWindowDim(boolean isDim) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (isDim) {
            // The popup lives in its own window, so only the activity window beneath it fades to
            // half opacity.
            layoutParams.alpha = 0.50f;
        } else {
            layoutParams.alpha = 1.0f;
        }
        // Changes to the attributes take effect only once they are written back.
        window.setAttributes(layoutParams);
    }

    @Override
    public void finish() {
        // The null check covers finish being called before initData has run.
        if (splashMgr != null) {
            splashMgr.setEnable(true);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The back key turns the splash manager back on too; the default handling then closes the
        // activity.
        if (splashMgr != null) {
            splashMgr.setEnable(true);
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard whenever the activity stops, whichever path led away from it.
        if (answerInput != null) {
            KeyboardUtils.hideKeyboard(answerInput);
        }
    }
}
