/*
 * Shows one of three fixed messages chosen by the "type" extra, and when its single button is
 * tapped, reports a result code for that type before closing. Type 1 is also the default when the
 * extra is missing.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvavel.BaseActivity;
import com.obvavel.R;

public class ReturnDialogActivity extends BaseActivity {
    private int returnType;
    @BindView(R.id.tv_submit_express)
    TextView tv_submit_express;
    @BindView(R.id.tv_describe)
    TextView tv_describe;

    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_return_dialog;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        returnType = getIntent().getIntExtra("type",1);
    }

    @Override
    protected void initViews() {
        // Any value other than 1 or 2 falls through to the third message; for example, type 0 or
        // type 3 both land there.
        if (returnType == 1){
            tv_describe.setText("使用1药贷-对公购买固定套餐的订单，不允许退货，感谢您的理解！");
        }else if (returnType == 2){
            tv_describe.setText("使用1药贷-对公购买的订单，只允许全部退货，感谢您的配合！");
        }else {
            tv_describe.setText("选中商品包含固定套餐商品，不允许退货，感谢您的配合！");
        }

        tv_submit_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 sets no result, so the caller gets the cancelled default; type 2 returns
                // 110, and every other type returns 119, each with an empty intent.
                if (returnType !=1){
                    if (returnType == 2){
                        setResult(110,new Intent());
                    }else {
                        setResult(119,new Intent());
                    }
                }
                finish();
            }
        });

    }

    @Override
    protected void bindListeners() {

    }
}
