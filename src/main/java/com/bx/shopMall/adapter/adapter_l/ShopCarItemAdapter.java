/*
 * Binds each cart item into an editable row. The row shows a truncated title, price, promotion
 * text, spec names decoded from JSON, an image, a select icon and a quantity field. Edits to the
 * quantity are limited by the item's min, max and stock. The final value is posted on the default
 * EventBus as a "ChangedNumCallback" MessageEvent carrying the cart id and new number. Taps on
 * select, plus, minus and the info area go to the adapter's child click listener.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.ShopPriceEvenBean;
import com.bx.shopMall.bean.ShoppCarBean;
import com.bx.shopMall.model.GoodsSkuModel;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCarItemAdapter extends BaseQuickAdapter<ShoppCarBean, BaseViewHolder> {

    public ShopCarItemAdapter() {
        super(R.layout.shopping_car_item_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppCarBean item) {
        Context context = helper.itemView.getContext();
        ImageView img_avatar = (ImageView) helper.itemView.findViewById(R.id.img_avatar);
        ImageView img_select = (ImageView) helper.itemView.findViewById(R.id.img_select);
        TextView tv_goods_title = (TextView) helper.itemView.findViewById(R.id.tv_goods_title);
        final EditText tv_goods_num = (EditText) helper.itemView.findViewById(R.id.tv_goods_num);
        TextView tv_goods_size = (TextView) helper.itemView.findViewById(R.id.tv_goods_size);
        TextView tv_spike = (TextView) helper.itemView.findViewById(R.id.tv_spike);
        TextView tv_lin = (TextView) helper.itemView.findViewById(R.id.tv_lin);
        View view_top = helper.itemView.findViewById(R.id.view_top);


        String sku_name = item.getSku_name();
        if (sku_name != null) {
            // Titles longer than 22 characters keep their first 22 characters plus "...".
            if (sku_name.length() > 22) {
                tv_goods_title.setText(sku_name.substring(0, 22) + "...");
            } else {
                tv_goods_title.setText(sku_name);
            }
        }

        String num = "" + item.getNum();
        if (tv_goods_num.getTag() instanceof TextWatcher) {
            tv_goods_num.removeTextChangedListener((TextWatcher) tv_goods_num.getTag());
        }
        // The old watcher has been removed above, so this setText does not fire a quantity change
        // event for the bound item.
        tv_goods_num.setText(num);
        // Puts the cursor after the last digit.
        tv_goods_num.setSelection(num.length());
        helper.setText(R.id.tv_num, item.getDiscount_price());
        // A non-empty introduction is shown. If it is longer than 16 characters, only its first 10
        // are kept plus "...". An empty introduction hides the view, but it becomes INVISIBLE,
        // keeping its space, when the spec format is also empty.
        if (!item.getIntroduction().equals("")) {
            tv_spike.setVisibility(View.VISIBLE);
            String introduction = item.getIntroduction();
            if (introduction.length() > 16) {
                tv_spike.setText(introduction.substring(0, 10) + "...");
            } else {
                tv_spike.setText(introduction);
            }
        } else {
            tv_spike.setVisibility(View.GONE);
            if (item.getSku_spec_format().equals("")) {
                tv_spike.setVisibility(View.INVISIBLE);
            }
        }

        // The spec format is a JSON array of spec values. Their names are joined with "/" and the
        // trailing slash is dropped, so names Red and XL show "Red/XL". An empty array hides the
        // size view.
        if (!item.getSku_spec_format().equals("")) {

            List<GoodsSkuModel.GoodsSkuValueModel> goodsSkuValueModelList = new Gson().fromJson(item.getSku_spec_format(), new TypeToken<List<GoodsSkuModel.GoodsSkuValueModel>>() {
            }.getType());
            if (goodsSkuValueModelList.size() > 0) {
                tv_goods_size.setVisibility(View.VISIBLE);
                String str = "";
                for (GoodsSkuModel.GoodsSkuValueModel goodsSkuValueModel : goodsSkuValueModelList
                ) {
                    str += goodsSkuValueModel.getSpec_value_name() + "/";
                }
                tv_goods_size.setText(str.substring(0, str.length() - 1));
            } else {
                tv_goods_size.setVisibility(View.GONE);
            }
        } else {
            tv_goods_size.setVisibility(View.GONE);
        }

        // Both views are reset to visible first because rows are recycled. The first row then
        // hides its top spacer and the last row hides its divider. A single-item list does both.
        tv_lin.setVisibility(View.VISIBLE);
        view_top.setVisibility(View.VISIBLE);
        if (helper.getAdapterPosition() == 0) {
            view_top.setVisibility(View.GONE);
        }
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            tv_lin.setVisibility(View.INVISIBLE);
        }


        GlideUtil.getInstance().loadWebpDefaultCorner(context, item.getSku_image(), img_avatar);


        if (item.isSelect()) {
            img_select.setImageResource(R.mipmap.icon_cart_shop_select);
        } else {
            img_select.setImageResource(R.mipmap.icon_cart_shop_not);
        }


        // The watcher is kept in the view's tag so the one bound for an earlier item can be
        // removed before setText above. Otherwise edits would also run old watchers against
        // other cart items.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //这里面要进行都齐购买人数和最低购买人数进行比较
                //大于最大购买数不能进行录入,直接赋值为最大值
                String string = tv_goods_num.getText().toString();
                // Empty text only shows a toast. No event is posted, so the cart number stays
                // unchanged.
                if (string.length() == 0) {
                    ToastUtils.showShort(R.string.toast_please_input_buy_num);
                } else {
                    // With min and max both 0, only stock caps the value, so typing 12 with stock
                    // 10 becomes "10". Otherwise, with min 2, max 5 and stock 8, typing 7 becomes
                    // "5". Typing 9 shows the stock toast and restores the item's saved num. Every
                    // setText here runs this watcher again on the new text before the outer call
                    // continues.
                    int buyNumber = Integer.parseInt(string);
                    int maxBuyNumber = item.getMax_buy();
                    int stockNumer = item.getStock();
                    int minBuyNumber = item.getMin_buy();
                    if (minBuyNumber == 0 && maxBuyNumber == 0) {
                        if (buyNumber > stockNumer) {
                            tv_goods_num.setText(stockNumer + "");
                        }
                    } else {
                        if (buyNumber < minBuyNumber) {
                            if (buyNumber <= stockNumer) {
                                tv_goods_num.setText(minBuyNumber + "");
                            } else {
                                ToastUtils.showShort(mContext.getString(R.string.toast_product_stock_num_less, stockNumer + ""));
                                tv_goods_num.setText(item.getNum() + "");
                            }
                        } else if (maxBuyNumber > 0 && buyNumber > maxBuyNumber) {
                            if (buyNumber <= stockNumer) {
                                tv_goods_num.setText(maxBuyNumber + "");
                            } else {
                                ToastUtils.showShort(mContext.getString(R.string.toast_product_stock_num_less, stockNumer + ""));
                                tv_goods_num.setText(item.getNum() + "");
                            }
                        } else if (buyNumber > stockNumer) {
                            tv_goods_num.setText(item.getNum() + "");
                            ToastUtils.showShort(mContext.getString(R.string.toast_product_stock_num_less, stockNumer + ""));
                        }
                    }
                    // This is tested against the typed value after the range rules, so a typed 0
                    // ends as "1" whatever those rules set.
                    if (buyNumber == 0) {
                        tv_goods_num.setText("1");
                    }

                    tv_goods_num.setSelection(tv_goods_num.getText().toString().length());

                    // The value is read back from the field rather than taken from buyNumber, so
                    // the event carries the number after any clamping or restore.
                    int changeNumber = Integer.valueOf(tv_goods_num.getText().toString());

                    ShopPriceEvenBean bean = new ShopPriceEvenBean();
                    bean.setType("ChangedNum");
                    bean.setCart_id(item.getCart_id());
                    bean.setNum(changeNumber);
                    EventBus.getDefault().post(new MessageEvent("ChangedNumCallback", bean));
                }

            }
        };
        tv_goods_num.addTextChangedListener(textWatcher);
        tv_goods_num.setTag(textWatcher);


        // These taps are handled by whoever sets the adapter's child click listener, not inside
        // this row.
        helper.addOnClickListener(R.id.img_select);
        helper.addOnClickListener(R.id.tv_add);
        helper.addOnClickListener(R.id.tv_less);
        helper.addOnClickListener(R.id.view_info);
    }
}
