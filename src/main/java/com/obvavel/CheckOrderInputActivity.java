/*
 * Asks for one line of text about a return's sender and hands it back to the caller. inputType,
 * read from the intent, decides the title, hint and keyboard in initViews. It must therefore be
 * set before initViews runs.
 */
package com.obvavel;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.obvavel.config2.CheckOrderInputType;

/**
 * One-field input for the return's sender: the name (returnPerson) or the phone (returnPhone), as
 * "check_order_input_type" says. Confirm returns the text under "check_order_input_result_data".
 */
public class CheckOrderInputActivity extends BaseActivity {

    private CheckOrderInputType inputType;
    private EditText inputEt;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_check_order_input;
    }

    @Override
    protected void initIntentData() {
        inputType = (CheckOrderInputType) getIntent().getSerializableExtra("check_order_input_type");
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        inputEt = (EditText) findViewById(R.id.check_order_input_et);
        // Any value other than returnPhone, including a missing extra (null), gets the name form.
        if (inputType == CheckOrderInputType.returnPhone) {
            setTitle("寄件人电话");
            inputEt.setHint("请输入寄件人电话");
            // Only the keyboard changes. The typed text is not checked for digits.
            inputEt.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            setTitle("寄件人");
            inputEt.setHint("请输入寄件人姓名");
        }
    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.check_order_input_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The trimmed text is returned even when it is empty, so the caller must handle an
                // empty string.
                data.putExtra("check_order_input_result_data", inputEt.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
