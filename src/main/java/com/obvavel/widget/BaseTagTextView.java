/*
 * Shows a product name prefixed by tag badges (shop flag, an optional warehouse tag and an
 * optional yibao tag) drawn as one image. setTagText inflates a small tag layout and styles it
 * through applyTagStyle according to storeType. viewToBitmap then renders that layout to a bitmap,
 * which is placed as a MarginImageSpan over placeholder characters at the start of the text. The
 * placeholder is the tag text itself, so the badge takes the place of those characters.
 * setHasYiBaoTag must be called before setTagText to affect the result.
 */
package com.obvavel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvavel.R;
import com.obvavel.util.DensityUtils;

public class BaseTagTextView extends AppCompatTextView {

    /**
     * Stored from the constructor and used for inflation, string resources and colors.
     */
    private Context context;

    /**店铺标签*/
    private TextView shopFlagView;

    /**仓库标签*/
    private TextView warehouseView;

    /**yibao标签*/
    private TextView yiBaoView;

    /**拼接最终的标签内容*/
    private StringBuffer tagText;

    /**是否需要设置yibao标签，默认为隐藏*/
    private boolean hasYiBaoTag = false;

    public BaseTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setHasYiBaoTag(boolean hasYiBaoTag) {
        this.hasYiBaoTag = hasYiBaoTag;
    }

    /**
     * 此方法用于指定标签显示样式并完成标签显示
     * @param productName 商品名称
     * @param shopFlag 店铺标签内容
     * @param warehouse 仓库标签内容
     * @param storeType 店铺标签类型
     */
    public void setTagText(String productName, String shopFlag, String warehouse, String storeType) {
        //1.先inflate出打包好的包含所有标签的View，并绑定View
        View tagView = LayoutInflater.from(context).inflate(R.layout.base_product_tag_view_flag_layout, null);
        // These fields are reassigned on every setTagText call to the freshly inflated views, so
        // applyTagStyle and the width sum below work on this call's layout.
        shopFlagView = (TextView) tagView.findViewById(R.id.base_product_tag_shop_flag);
        warehouseView = (TextView) tagView.findViewById(R.id.base_product_tag_warehouse);
        yiBaoView = (TextView) tagView.findViewById(R.id.base_product_tag_yibao);

        //2.设置yibao标签是否显示
        yiBaoView.setVisibility(hasYiBaoTag ? View.VISIBLE : View.GONE);
        // The yibao label text comes from the layout itself and serves as placeholder characters
        // for that badge.
        String yiBaoTagText = yiBaoView.getText().toString();

        //3.根据店铺标签类型和店铺标签名称为店铺标签TextView设置背景样式
        shopFlag = applyTagStyle(shopFlag, warehouse, storeType);

        //4.拼接店铺标签+yibao标签+商品名称
        tagText = new StringBuffer();
        // After applyTagStyle, shopFlag holds the shop text plus the warehouse text, so the
        // placeholder covers both badges.
        tagText.append(shopFlag);
        if(hasYiBaoTag) {//有yibao标签时，需要加上
            tagText.append(yiBaoTagText);
        }
        tagText.append(productName);

        //5.创建SpannableString对象，然后将该对象要显示的内容转换成一张图片，并在图片前面几个指定数量的字符处占位，然后在占位处插入该图片
        SpannableString spanableInfo = new SpannableString(tagText);
        Bitmap viewBitmap = viewToBitmap(tagView);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), viewBitmap);
        // These widths are non-zero only because viewToBitmap has just measured and laid out
        // tagView. The yibao width is added only when that badge is shown.
        int imageWidth = shopFlagView.getWidth() + warehouseView.getWidth() +
                (hasYiBaoTag ? yiBaoView.getWidth() : 0);
        // The drawable's height comes from the shop flag badge alone.
        drawable.setBounds(0, 0, imageWidth, shopFlagView.getHeight());
        MarginImageSpan imageSpan = new MarginImageSpan(drawable, 0, DensityUtils.dp2px(context, 4f));


        //6.设置内容
        int start = 0;
        // The span starts at 0 and ends after the combined tag text, plus the yibao text when it
        // is shown. Example: shop "AB" + warehouse "C" gives 3, and a 2-character yibao text makes
        // the span [0,5). The product name after that stays plain text.
        spanableInfo.setSpan(imageSpan, start, start += shopFlag.length() + (hasYiBaoTag ? yiBaoTagText.length() : 0),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(spanableInfo);

        //7.去掉字体内边距并垂直居中
        this.setIncludeFontPadding(false);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 此方法用于根据店铺标签类型及店铺标签显示内容指定显示样式
     * @param shopFlag 店铺标签内容
     * @param warehouse 仓库标签内容
     * @param storeType 店铺标签类型
     * @return 店铺标签内容与仓库标签内容的拼接
     */
    private String applyTagStyle(String shopFlag, String warehouse, String storeType) {
        // These defaults stay in effect only on paths that don't overwrite them. For example, type
        // "6" with a warehouse keeps this background.
        int backgroundID = R.drawable.base_tag_self_support_and_warehouse_bg;
        int textColorID = R.color.transparent;
        int shopFlagText = R.string.base_tag_store_flag_title;
        // storeType must not be null, because switching on a null String throws
        // NullPointerException.
        switch (storeType) {
            case "3":
                if (!TextUtils.isEmpty(warehouse)) {
                    //自营，有仓库标签
                    backgroundID = R.drawable.base_tag_self_support_and_warehouse_bg;
                    textColorID = R.color.white;
                    shopFlagText = R.string.base_tag_self_support;
                } else {
                    //自营，无仓库标签
                    warehouse = "";
                    backgroundID = R.drawable.base_tag_self_support_qin_bg;
                    textColorID = R.color.white;
                    shopFlagText = R.string.base_tag_self_support;
                }
                break;
            // Types 1, 2, 4 and 5 use image backgrounds with zero padding and drop the warehouse
            // tag. Their text color stays the transparent default.
            case "2"://银牌店铺
            case "5"://银牌店铺
                backgroundID = R.drawable.base_tag_silver_store;
                warehouse = "";
                shopFlagView.setPadding(0,0,0,0);
                break;
            case "1"://金牌店铺
            case "4"://金牌店铺
                backgroundID = R.drawable.base_tag_gold_store;
                warehouse = "";
                shopFlagView.setPadding(0,0,0,0);
                break;
            // Type "6" with a warehouse keeps the default background and changes only the text
            // color and the fallback title.
            case "6":
                if (!TextUtils.isEmpty(warehouse)) {
                    //有仓库标签
                    textColorID = R.color.white;
                    shopFlagText = R.string.base_tag_store_flag_title_second;
                } else {
                    //无仓库标签
                    warehouse = "";
                    backgroundID = R.drawable.base_tag_self_support_qin_bg;
                    textColorID = R.color.white;
                    shopFlagText = R.string.base_tag_store_flag_title_second;
                }
                break;
            case "-1":
                warehouse = "";
                backgroundID = R.drawable.base_tag_self_support_qin_bg;
                textColorID = R.color.white;
                shopFlagText = R.string.base_tag_self_support;
                break;
            // Any other storeType, including "", gets the normal-store style and no warehouse tag.
            default:
                backgroundID = R.drawable.base_tag_normal_store_bg;
                textColorID = R.color.white;
                shopFlagText = R.string.base_tag_normal_store_title;
                warehouse = "";
                break;
        }
        String  show = context.getResources().getString(shopFlagText);
        // A caller-supplied shopFlag wins. The resource title is used only when shopFlag is null
        // or empty.
        if (TextUtils.isEmpty(shopFlag)) {
            shopFlag = show;
        }
        shopFlagView.setBackgroundResource(backgroundID);
        shopFlagView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, textColorID));
        shopFlagView.setText(shopFlag);

        //判断仓库标签显示内容是否为空，为空不显示
        if (hasContent(warehouse)) {
            warehouseView.setBackgroundResource(R.drawable.base_tag_self_support_and_warehouse_house_bg);
            warehouseView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.recommend_home_home_label_color));
            warehouseView.setText(warehouse);
            warehouseView.setVisibility(VISIBLE);
        } else {
            warehouseView.setVisibility(GONE);
        }
        // Returns the placeholder text. Example: type "3", an empty shopFlag and warehouse "W"
        // give the self-support title followed by "W".
        return shopFlag + warehouse;
    }

    private boolean hasContent(String tagContent) {
        return !TextUtils.isEmpty(tagContent);
    }

    /**此方法用于测量View的宽高，并将其转换成相应的Bitmap*/
    private static Bitmap viewToBitmap(View view) {
        // UNSPECIFIED lets the detached tag layout take its natural size, since it has no parent
        // to constrain it.
        int widthCreateBitmap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightCreateBitmap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthCreateBitmap, heightCreateBitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The drawing cache is built at the size set by the layout call above and is returned as
        // the badge bitmap.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
