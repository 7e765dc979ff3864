/*
 * Shows an order's products as rows where the user picks which items to return and how many, and
 * reports each change through ReturnPurchaseCallback. onBindViewHolder fills a row from the
 * product list, with orderStatus deciding which count fields appear, then calls bindItem to
 * install the checkbox, plus, minus and text-field listeners for that position. The products list
 * and the checkedCounts map are shared with the caller. Listeners write the checked flag and typed
 * quantity into the product objects, and the quantity into checkedCounts only for products already
 * present there as keys.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.R;
import com.obvavel.api.data.aftersale.OrderProductBeanBean;
import com.obvavel.api.data.aftersale.ProductBean;
import com.obvavel.util.ImageLoader;
import com.obvavel.util.PriceFormatter;

import java.util.List;
import java.util.Map;

public class NewRetuenPurchaseAdapter extends RecyclerView.Adapter {

    private List<OrderProductBeanBean> products;
    private ReturnPurchaseCallback callback;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Compared with "-2" and "-1" in onBindViewHolder to choose which row fields are shown.
     */
    private String orderStatus;
    private String retunGoodsSource;
    /**
     * 记录选中项（OrderProductBeanBean -> 退货数量）
     */
    private Map<OrderProductBeanBean, Integer> checkedCounts;



    /**
     * 回调接口
     */
    public interface ReturnPurchaseCallback {
        /**
         * Receives the adapter's own map and list fields after a row's selection or quantity
         * changes, so the receiver sees the same objects the listeners keep mutating.
         */
        void onSelectionChanged(Map<OrderProductBeanBean, Integer> checkedCounts, List<OrderProductBeanBean> allItems);
        void onDescriptionClick(String description);
    }

    /**
     * Keeps the caller's list and map by reference. The caller must therefore pre-fill
     * checkedCounts with every product that may be selected, because the listeners only update
     * existing keys and never add new ones.
     */
    public NewRetuenPurchaseAdapter(Context context, List<OrderProductBeanBean> products,
                                    ReturnPurchaseCallback callback, Map<OrderProductBeanBean, Integer> checkedCounts,
                                    String orderStatus, String cfrom) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.products = products;
        this.callback = callback;
        this.orderStatus = orderStatus;
        this.checkedCounts = checkedCounts;
        this.retunGoodsSource = cfrom;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.return_purchase_item, parent, false);
        return new ReturnPurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReturnPurchaseViewHolder returnPurchaseViewHolder = null;
        if (holder instanceof ReturnPurchaseViewHolder){
            returnPurchaseViewHolder = (ReturnPurchaseViewHolder) holder;
        }
        if (returnPurchaseViewHolder == null)return;
        returnPurchaseViewHolder.tv_product_name.setText(products.get(position).getProductName() + " "+products.get(position).getShortName());
        returnPurchaseViewHolder.tv_number.setText(products.get(position).getQuantity()+"");
        // With orderStatus "-2", the row shows the delivered and received counts and uses
        // getCanReturnDesc as the limit text, hiding that block when the description is empty. Any
        // other status hides those counts and builds the limit text around getRmaCount's value.
        if (!TextUtils.isEmpty(orderStatus) && orderStatus.equals("-2")){
            ((ReturnPurchaseViewHolder) holder).only_mp_view.setVisibility(View.VISIBLE);
            ((ReturnPurchaseViewHolder) holder).send_num.setText(products.get(position).getDeliveryProductCount());
            ((ReturnPurchaseViewHolder) holder).receive_num.setText(products.get(position).getRecieveCount());
            if (TextUtils.isEmpty(products.get(position).getCanReturnDesc())){
                ((ReturnPurchaseViewHolder) holder).max_num_view.setVisibility(View.GONE);
            }else {
                ((ReturnPurchaseViewHolder) holder).max_num_view.setVisibility(View.VISIBLE);
                ((ReturnPurchaseViewHolder) holder).tvMaxNum.setText(products.get(position).getCanReturnDesc());
            }
        }else {
            ((ReturnPurchaseViewHolder) holder).only_mp_view.setVisibility(View.GONE);
            returnPurchaseViewHolder.tvMaxNum.setText("可退数量"+products.get(position).getRmaCount() +"件");
        }
        // The validity notice appears only when getNearEffectiveFlag returns "1" and orderStatus
        // is exactly "-1"; a null orderStatus hides it.
        returnPurchaseViewHolder.valid_instruction.setVisibility(("1".equals(products.get(position).getNearEffectiveFlag()) && "-1".equals(orderStatus)) ? View.VISIBLE : View.GONE);

        ImageLoader.load(context,products.get(position).getProductPicUrl(),returnPurchaseViewHolder.iv_product_img);
        // A null count skips this test and leaves the box clickable. A count that parses to 0
        // locks the box unchecked with the disabled background.
        if (products.get(position).getRmaCount() !=null && Integer.parseInt(products.get(position).getRmaCount()) == 0){
            ((ReturnPurchaseViewHolder) holder).cb_rp.setClickable(false);
            ((ReturnPurchaseViewHolder) holder).cb_rp.setChecked(false);
            returnPurchaseViewHolder.cb_rp.setBackgroundResource(R.drawable.shopcart_selected_disable);
        }else {
            ((ReturnPurchaseViewHolder) holder).cb_rp.setClickable(true);
            returnPurchaseViewHolder.cb_rp.setBackgroundResource(R.drawable.bg_select_product);
        }
        // bindItem runs after the enable/disable step, so the listeners it installs capture this
        // position, and its final setChecked restores the stored checked state.
        returnPurchaseViewHolder.bindItem(products.get(position), position);
        ((ReturnPurchaseViewHolder) holder).price.setText(PriceFormatter.formatYuan(products.get(position).getProductPrice()));
        ((ReturnPurchaseViewHolder) holder).spec.setText(products.get(position).getSpec());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ReturnPurchaseViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_product_name)
        TextView tv_product_name;

        @BindView(R.id.tv_number)
        TextView tv_number;

        @BindView(R.id.valid_instruction)
        TextView valid_instruction;
        @BindView(R.id.cb_rp)
        CheckBox cb_rp;

        @BindView(R.id.iv_plus)
        ImageView iv_plus;
        @BindView(R.id.iv_minus)
        ImageView iv_minus;
        @BindView(R.id.tv_applocation_number)
        EditText tv_applocation_number;
        @BindView(R.id.iv_product_img)
        ImageView iv_product_img;
        @BindView(R.id.tv_max_num)
        TextView tvMaxNum;
        @BindView(R.id.ll_item_return)
        LinearLayout ll_item_return;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.spec)
        TextView spec;

        @BindView(R.id.send_num)
        TextView send_num;
        @BindView(R.id.receive_num)
        TextView receive_num;

        @BindView(R.id.only_mp_view)
        LinearLayout only_mp_view;
        @BindView(R.id.max_num_view)
        LinearLayout max_num_view;

        /**
         * Butter Knife fills the annotated fields through the generated binding class. The
         * returned Unbinder is not kept here, so unbind is never called from this holder.
         */
        public ReturnPurchaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebinds every listener on each call, because recycled holders keep the widgets of
         * earlier rows. All listeners close over position and index products with it rather than
         * using item, so if an item is inserted or removed without a rebind, they act on a
         * different product.
         */
        public void bindItem(final ProductBean item, final int position) {

            // 单个选择
            cb_rp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking needs a callback and a count that is neither null nor the text
                    // "null". Otherwise a toast is shown and the model stays unchecked, even
                    // though the box shows a tick.
                    if (isChecked){
                        if (callback == null)return;
                        if (products.get(position).getRmaCount() == null || products.get(position).getRmaCount().equals("null")){
                            ToastUtils.showLong("获取最大可退换货数量失败！");
                            return;
                        }
                        products.get(position).setChecked(true);
                        // The model is marked checked before this test. With a count of 0 or less,
                        // it stays checked while the map and the callback are left untouched.
                        if (Integer.parseInt(products.get(position).getRmaCount()) <= 0)return;
                        // Starting quantity: an empty field or "0" gives 1, otherwise the typed
                        // number is used, e.g. "3" stays 3.
                        int returnNum = 1;
                        if (!TextUtils.isEmpty(tv_applocation_number.getText().toString()))
                        {
                            if (!tv_applocation_number.getText().toString().equals("0")){
                                returnNum = Integer.parseInt(tv_applocation_number.getText().toString());
                            }
                        }
                        products.get(position).setInputReturnNum(returnNum);
                        // With the text watcher attached, this setText first runs
                        // afterTextChanged, which already writes the map and calls back for a
                        // checked row.
                        tv_applocation_number.setText(returnNum+"");
                        // Only keys the caller put in the map are updated. For any other product
                        // the method returns before onSelectionChanged.
                        if (!checkedCounts.containsKey(products.get(position)))return;
                        checkedCounts.put(products.get(position), returnNum);
                    }else {
                        // Unchecking parses the count without the null test used above. It then
                        // records a quantity of 0 and keeps the key, so the caller sees the item
                        // with count 0 rather than removed.
                        if (Integer.parseInt(products.get(position).getRmaCount()) <= 0 || callback == null)return;
                        products.get(position).setChecked(false);
                        if (!checkedCounts.containsKey(products.get(position)))return;
                        checkedCounts.put(products.get(position), 0);
                    }
                    callback.onSelectionChanged(checkedCounts,products);
                }
            });
            valid_instruction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null)callback.onDescriptionClick(products.get(position).getDesc());
                }
            });

            //点击加，数量+1
            iv_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty field counts as 0, so the first press gives 1.
                    int applicationCount = 0;
                    if (!TextUtils.isEmpty(tv_applocation_number.getText().toString())){
                        applicationCount = Integer.parseInt(tv_applocation_number.getText().toString());
                    }

                    int strMaxCount = Integer.parseInt(products.get(position).getRmaCount());
                    int newValue = applicationCount;
                    // Example: with getRmaCount "3", text "2" becomes "3"; a further press at "3"
                    // only shows the limit toast.
                    if (newValue >= strMaxCount){
                        ToastUtils.showLong("申请数量不能大于最大可退换货数量！");
                    }else {
                        newValue = newValue+1;
                        tv_applocation_number.setText("" + newValue);
                        products.get(position).setInputReturnNum(newValue);
                        if (callback != null){
                            if (!checkedCounts.containsKey(products.get(position)))return;
                            // On an unchecked row, presses change the field and the model only;
                            // checkedCounts keeps its previous value.
                            if (!cb_rp.isChecked())return;
                            checkedCounts.put(products.get(position), newValue);
                            callback.onSelectionChanged(checkedCounts,products);
                        }
                    }
                }

            });
            //点击减，数量-1
            iv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty field counts as 1, so minus on an empty field only shows the toast.
                    // The floor is 1: "2" becomes "1", and "1" stays.
                    int applicationCount = 1;
                    if (!TextUtils.isEmpty(tv_applocation_number.getText().toString())){
                        applicationCount = Integer.parseInt(tv_applocation_number.getText().toString());
                    }
                    if (applicationCount <= 1) {
                        ToastUtils.showLong("申请数量不能小于1！");
                        return;
                    }
                    applicationCount --;
                    tv_applocation_number.setText("" + applicationCount);
                    products.get(position).setInputReturnNum(applicationCount);
                    if (callback != null){
                        if (!checkedCounts.containsKey(products.get(position)))return;
                        if (!cb_rp.isChecked())return;
                        checkedCounts.put(products.get(position), applicationCount);
                        callback.onSelectionChanged(checkedCounts,products);
                    }
                }
            });
            //防止对象在界面复用混乱的问题
            if (tv_applocation_number.getTag() instanceof TextWatcher) {
                tv_applocation_number.removeTextChangedListener((TextWatcher) tv_applocation_number.getTag());
            }
            // These restore the row from the model before the new watcher is attached, so this
            // setText triggers no quantity update. setChecked can still fire the checked listener
            // installed above when the recycled box's state differs.
            tv_applocation_number.setText("" + products.get(position).getInputReturnNum());
            cb_rp.setChecked(products.get(position).isChecked());
            //监听输入changed
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override
                public void afterTextChanged(Editable s) {
                    // The typed number is stored in the model before clamping. An over-limit entry
                    // is therefore kept until the nested setText below stores the limit.
                    if (!TextUtils.isEmpty(s.toString())){
                        int newNum = Integer.parseInt(s.toString());
                        products.get(position).setInputReturnNum(newNum);
                        // Above the limit, the text is reset to getRmaCount, which re-enters this
                        // method with that value. With limit 5, input "7" leaves "5" and newNum 5,
                        // which greys out plus.
                        if (Integer.parseInt(s.toString().trim()) > Integer.parseInt(products.get(position).getRmaCount())){
                            tv_applocation_number.setText(""+ products.get(position).getRmaCount());
                            newNum =Integer.parseInt( products.get(position).getRmaCount());
                        }else if (Integer.parseInt(s.toString().trim()) < 0){
                            tv_applocation_number.setText(""+ 0);
                        }
                        // Icons only: at or below 1 the minus icon is greyed out, at or above the
                        // limit the plus icon is, otherwise both look enabled. The click handlers
                        // enforce the bounds themselves.
                        if (newNum <= 1){
                            iv_minus.setImageResource(R.drawable.cart_sub_btn_new_disable);
                            iv_plus.setImageResource(R.drawable.cart_plus_btn_new_enable);
                        }else if (newNum >= Integer.parseInt(products.get(position).getRmaCount())){
                            iv_minus.setImageResource(R.drawable.cart_sub_btn_new_enable);
                            iv_plus.setImageResource(R.drawable.cart_plus_btn_new_disable);
                        }else {
                            iv_plus.setImageResource(R.drawable.cart_plus_btn_new_enable);
                            iv_minus.setImageResource(R.drawable.cart_sub_btn_new_enable);
                        }
                        if (!checkedCounts.containsKey(products.get(position)))return;
                        if (!cb_rp.isChecked())return;
                        checkedCounts.put(products.get(position), newNum);
                    }else {
                        if (!checkedCounts.containsKey(products.get(position)))return;
                        if (!cb_rp.isChecked())return;
                        checkedCounts.put(products.get(position), 0);
                    }
                    // Reached only for rows whose product is a key in checkedCounts and whose box
                    // is checked.
                    callback.onSelectionChanged(checkedCounts,products);
                }
            };
            tv_applocation_number.addTextChangedListener(textWatcher);
            // Saved in the tag so the next bindItem on this holder can remove it.
            tv_applocation_number.setTag(textWatcher);
        }
    }
}
