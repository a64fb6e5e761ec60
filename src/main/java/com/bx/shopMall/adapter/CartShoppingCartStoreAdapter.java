/*
 * Binds one cart row per store, showing the store name, a full-reduction line built from the first
 * manjian_list entry, the commission, a store checkbox, a link to the store page, and a nested
 * list of that store's goods. Checkbox changes are not applied to other rows here. Instead, each
 * change is posted as a sticky EventBus MassageEvent tagged "cartParent". It carries a CartMessage
 * with the store's site_id and the checked state, so a subscriber can update the cart.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.ShopActivity;
import com.bx.shopMall.bean.CartMessage;
import com.bx.shopMall.bean.CartStoreBean;
import com.bx.shopMall.event.MassageEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class CartShoppingCartStoreAdapter extends BaseQuickAdapter<CartStoreBean, BaseViewHolder> {

    private Context context;
    /**
     * These view fields are overwritten on every convert call, so they hold only the last bound
     * row's views; the listeners below work from their own view argument and the captured item.
     */
    private LinearLayout jump_to_store;
    private CheckBox cartSelectStore;
    private RecyclerView cart_shopping_cart_store_goods_list;

    public CartShoppingCartStoreAdapter(Context context) {
        super(R.layout.adapter_cart_shopping_cart_store);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartStoreBean item) {
        if (helper == null) return;

        jump_to_store = helper.itemView.findViewById(R.id.jump_to_store);
        cartSelectStore = helper.itemView.findViewById(R.id.cart_select_store);
        cart_shopping_cart_store_goods_list = helper.itemView.findViewById(R.id.cart_shopping_cart_store_goods_list);
        // The nested goods list gets a new LinearLayoutManager built on the caller's context each
        // time a row is bound.
        cart_shopping_cart_store_goods_list.setLayoutManager(new LinearLayoutManager(context));

        helper.setText(R.id.cart_store_name, item.getSite_name());

        // Only the first manjian_list entry is read, so the list must hold at least one. A nonzero
        // discount_money selects the two-part text: money 100 and discount_money 10 give
        // reduction_1 + "100" + reduction_2 + "10".
        if (item.getManjian_list().get(0).getDiscount_money() != 0) {
            helper.setText(R.id.cart_shopping_cart_full_reduction_info, mContext.getResources().getString(R.string.cart_shopping_cart_full_reduction_1) +
                    item.getManjian_list().get(0).getMoney() + mContext.getResources().getString(R.string.cart_shopping_cart_full_reduction_2) +
                    item.getManjian_list().get(0).getDiscount_money());
            helper.setText(R.id.cart_shopping_cart_commission_info, item.getCommission() + "");
        } else {
            helper.setText(R.id.cart_shopping_cart_full_reduction_info, mContext.getResources().getString(R.string.cart_shopping_cart_full_reduction_3));
            helper.setText(R.id.cart_shopping_cart_commission_info, item.getCommission() + "");
        }

        // The listener is cleared before setting the checked state so that binding a reused view
        // does not fire the listener left from the row it showed before and post a stale event.
        cartSelectStore.setOnCheckedChangeListener(null);
        if (item.getSelect_status()) {
            cartSelectStore.setChecked(true);
        } else {
            cartSelectStore.setChecked(false);
        }

        cartSelectStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                Log.d(TAG, "setOnCheckedChangeListener>>>  " + isChecked);

                // Changes reported while the view is pressed are skipped here, leaving that case
                // to the click listener below.
                if (buttonView.isPressed()) return;

                CartMessage cartMessage = new CartMessage(0, item.getSite_id(), ((CheckBox) buttonView).isChecked());
                MassageEvent massageEvent = new MassageEvent();
                massageEvent.setMsg("cartParent");
                massageEvent.setData(cartMessage);

                // postSticky keeps the latest event, so a subscriber that registers later still
                // receives it.
                EventBus.getDefault().postSticky(massageEvent);

            }
        });


        cartSelectStore.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Log.d(TAG, "setOnClickListener  ");

                // Flips the bean's select_status so a later rebind shows the new state. It then
                // posts the checkbox's own checked state, which the click has already toggled.
                if (!item.getSelect_status()) {

                    item.setSelect_status(true);

                } else {

                    item.setSelect_status(false);
                }

                CartMessage cartMessage = new CartMessage(0, item.getSite_id(), ((CheckBox) v).isChecked());

                MassageEvent massageEvent = new MassageEvent();
                massageEvent.setMsg("cartParent");
                massageEvent.setData(cartMessage);
                EventBus.getDefault().postSticky(massageEvent);

            }
        });


        jump_to_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopActivity.class);
                intent.putExtra("site_id", item.getSite_id() + "");
                mContext.startActivity(intent);

            }
        });

        // A new goods adapter is built on each bind and fed this store's goods list.
        CartShoppingCartGoodsAdapter goodsAdapter = new CartShoppingCartGoodsAdapter(context);

        goodsAdapter.setNewData(item.getData());

        cart_shopping_cart_store_goods_list.setAdapter(goodsAdapter);


    }

}
