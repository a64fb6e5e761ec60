/*
 * Binds each shop in the order-confirmation list: shop name, combined discount, coupon and
 * delivery rows, a nested list of that shop's goods, an optional quantity field and a buyer
 * message field. Both edit fields get a fresh TextWatcher on every bind. The previous watcher is
 * kept in the view tag and removed first, so a recycled row never writes into an earlier item. A
 * valid quantity edit is clamped to purchase limits and stock, then written to the item, to the
 * first goods entry and to the optional callback. The goodsNum and editType fields are shared by
 * all rows and record only the latest edit.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.ConfirmOrderInformationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.star.baselibrary.util.ToastUtils;

import java.util.List;

/***
 * 确认订单
 */
public class ConfirmOrderInformationLAdapter extends BaseQuickAdapter<ConfirmOrderInformationBean.ShopGoodsListAppBean, BaseViewHolder> {
    /*是否显示购买数量*/
    private boolean isShowAddNum = false;
    /**
     * Host activity, handed to each nested goods adapter created in convert.
     */
    private Activity activity;
    /**
     * One field shared by all rows: it holds the quantity from the most recent valid edit in any
     * row, and setGoodsNum can overwrite it from outside.
     */
    int goodsNum = 1;
    OnCallBackResult result;
    int editType = 0;//0:null 1:购买数量修改
    /**
     * result may be null; it is checked before each quantity callback.
     */
    public ConfirmOrderInformationLAdapter(Activity activity,@Nullable OnCallBackResult result) {
        super(R.layout.view_order_infomation_item);
        this.activity = activity;
        this.result = result;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderInformationBean.ShopGoodsListAppBean item) {

        Context context = helper.itemView.getContext();
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv_item);
        ConstraintLayout cl_delivery_info = helper.itemView.findViewById(R.id.cl_delivery_info);
        ConstraintLayout layout_buy_num = helper.itemView.findViewById(R.id.cl_purchase_info);
        EditText et_buy_num = helper.itemView.findViewById(R.id.tv_goods_num);
        EditText edit_text = helper.itemView.findViewById(R.id.et_input_mess);

        helper.setText(R.id.tv_shop_name, item.getSite_name());
        // Coupon and promotion amounts are summed into one figure, e.g. 5.0 + 3.0 shows as 8.0
        // inside the price string, with a minus sign in front.
        double discount = item.getCoupon_money() + item.getPromotion_money();
        helper.setText(R.id.tv_shop_coupon_num, "-" + mContext.getString(R.string.goods_product_money, "" + discount));
        // The coupon row is shown only when the shop has a non-null, non-empty coupon list.
        if (item.getCoupon_list() != null && item.getCoupon_list().size()!=0) {
            helper.setGone(R.id.cl_shop_coupon, true);
        } else {
            helper.setGone(R.id.cl_shop_coupon , false);
        }

        if(!item.getUser_message().equals("")){
           edit_text.setText(item.getUser_message());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // A new inner adapter is built on every bind, and the quantity watcher below captures this
        // instance, so it updates the adapter currently attached to this row.
        ConfirmOrderInformationItemLAdapter confirmOrderInformationItemLAdapter = new ConfirmOrderInformationItemLAdapter(activity);

        confirmOrderInformationItemLAdapter.setNewData(item.getGoods_list());
        recyclerView.setAdapter(confirmOrderInformationItemLAdapter);
        confirmOrderInformationItemLAdapter.notifyDataSetChanged();
        if (item.getExpress_config() != null) {

            if(item.getExpress_config().getConfig_desc() != null){
                //包邮信息
                helper.setText(R.id.tv_free_shipping, item.getExpress_config().getConfig_desc());
            }
        } else {//item.getExpress_config() = null
            // Shops without an express config hide the delivery section.
            cl_delivery_info.setVisibility(View.GONE);
        }



        if (isShowAddNum) {
            layout_buy_num.setVisibility(View.VISIBLE);
        } else {
            layout_buy_num.setVisibility(View.GONE);
        }
        //每次绑定数据的时候
        if(et_buy_num.getTag() instanceof  TextWatcher){
            // Removing the previous watcher before the setText calls below keeps them from firing
            // it against the item this recycled view showed before.
            et_buy_num.removeTextChangedListener((TextWatcher)et_buy_num.getTag());
        }

        // A stored quantity of 0 is displayed as 1.
        if(item.getGoods_num()==0){
            helper.setText(R.id.tv_goods_num, "1");
        }else{
            helper.setText(R.id.tv_goods_num, "" + item.getGoods_num());
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Marks a quantity edit; getEditType reports it.
                editType = 1;
                // Only goods with at least one purchase-limit entry are checked; without one an
                // edit changes neither the item nor the callback. Only the first entry's min and
                // max are used.
                if (item.getLimit_purchase_app() != null) {
                    List<ConfirmOrderInformationBean.ShopGoodsListAppBean.LimitPurchaseAppBeanXX> limit_purchase_app = item.getLimit_purchase_app();
                    if (limit_purchase_app.size() > 0) {
                        ConfirmOrderInformationBean.ShopGoodsListAppBean.LimitPurchaseAppBeanXX limit_purchase_appBean = limit_purchase_app.get(0);
                        int minStock = limit_purchase_appBean.getMin_buy();//最小购买量
                        int maxStock = limit_purchase_appBean.getMax_buy();//最大购买量
                        // Stock stays 0 when the goods list is empty, so any positive amount then
                        // counts as over stock.
                        int num = 0;
                        if(item.getGoods_list()!=null&&item.getGoods_list().size()>0) {
                            //实际库存
                            num = item.getGoods_list().get(0).getStock();
                        }

                        // The text is reread from the field; each setText below re-enters this
                        // same watcher with the corrected text, which reruns these checks before
                        // the outer call continues and reads the final text.
                        String nNums = et_buy_num.getText().toString();
                        if(nNums.length()==0){
                            ToastUtils.showShort(R.string.toast_please_input_buy_num);
                        }else{
                            //判断当前的数量
                            int buyNum = Integer.parseInt(nNums);
                            // Min and max both 0 mean no limit, so the amount is only capped to
                            // stock, e.g. stock 4 and typed 9 becomes 4.
                            if (minStock == 0 && maxStock == 0) {//不做数量限制
                                if (buyNum > num) {//大于当前库存
                                    et_buy_num.setText("" + num);
                                }
                            } else {
                                // Below the minimum: raised to min when the typed amount fits in
                                // stock, e.g. min 2, max 5, stock 10, typed 1 becomes 2; otherwise
                                // a stock toast is shown and the item's last stored quantity is
                                // restored.
                                if (buyNum < minStock) {
                                    if (buyNum <= num) {//当前购买数量小于设置的最小库存
                                        et_buy_num.setText("" + minStock);
                                    } else {
                                        ToastUtils.showShort(mContext.getString(R.string.toast_product_stock_num_less, "" + num));
                                        et_buy_num.setText("" + item.getGoods_num());
                                    }
                                } else if (buyNum > maxStock) {
                                    if (buyNum <= num) {
                                        et_buy_num.setText("" + maxStock);
                                    } else {
                                        ToastUtils.showShort(mContext.getString(R.string.toast_product_stock_num_less, "" + num));
                                        et_buy_num.setText("" + item.getGoods_num());
                                    }
                                } else if (buyNum > num) {
                                    et_buy_num.setText("" + item.getGoods_num());
                                    ToastUtils.showShort(mContext.getString(R.string.toast_product_stock_num_less, "" + num));
                                }
                            }

                            // A typed 0 becomes 1 after the limit checks.
                            if(buyNum==0){
                                et_buy_num.setText("1");
                            }

                            //设置光标
                            et_buy_num.setSelection(et_buy_num.getText().toString().length());

                            // The quantity is parsed from the field after all corrections, not
                            // taken from buyNum.
                            goodsNum = Integer.parseInt(et_buy_num.getText().toString());
                            //设置购买的数量
                            item.setGoods_num(goodsNum);


                            // Only the first goods entry of the nested list gets the new quantity;
                            // the notify refreshes its displayed number.
                            ConfirmOrderInformationBean.ShopGoodsListAppBean.GoodsListBeanXX goodsListBeanX = confirmOrderInformationItemLAdapter.getData().get(0);
                            goodsListBeanX.setNum(goodsNum);

                            confirmOrderInformationItemLAdapter.notifyDataSetChanged();

                            if(result!=null){
                                // Reports the row's current adapter position, which can differ
                                // from the position at bind time after rows are inserted or
                                // removed.
                                result.result(helper.getAdapterPosition(),goodsNum);
                            }
                        }
                    }
                }

            }
        };

        et_buy_num.addTextChangedListener(textWatcher);
        // Storing the watcher in the tag lets the next bind of this view find and remove it.
        et_buy_num.setTag(textWatcher);


        if(edit_text.getTag() instanceof TextWatcher){
            edit_text.removeTextChangedListener((TextWatcher) edit_text.getTag());
        }
        // Restored after the old watcher is removed, so this setText doesn't write into the
        // previous item.
        edit_text.setText(item.getUser_message());
        TextWatcher textWatcher1 = new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A message edit resets editType to 0.
                editType = 0;
                // Empty text is ignored, so clearing the field leaves the previous message stored
                // in the item.
                if (charSequence.toString().equals(""))
                    return;
                item.setUser_message(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        edit_text.addTextChangedListener(textWatcher1);
        edit_text.setTag(textWatcher1);

        // These four views forward their clicks to the adapter's item child click listener.
        helper.addOnClickListener(R.id.cl_shop_coupon);
        helper.addOnClickListener(R.id.cl_delivery_info);
        helper.addOnClickListener(R.id.img_less);
        helper.addOnClickListener(R.id.img_add);
    }

    /**
     * Read during each bind, so rows already on screen change only after a notify.
     */
    public void setShowAddNum(boolean showAddNum) {
        isShowAddNum = showAddNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Returns 1 if the last edit in any row was a quantity change, 0 if it was a message edit or
     * nothing was edited yet.
     */
    public int getEditType(){
        return editType;
    }
    /**
     * Called after a valid quantity edit with the row position and the final quantity.
     */
    public interface OnCallBackResult{
        void result(int position,int num);
    }

}
