/*
 * Binds each cart goods row to its name, price, image, a select checkbox and a quantity stepper
 * bounded by the item's buy limits and stock. Ticking the box posts a sticky "cartChild" event
 * holding the goods id, site id and checked state. Changing the quantity sends the cart id and
 * number to the edit-cart endpoint, and a response data of "1" posts a sticky "Refresh_Cart"
 * event. The checkbox and stepper fields are reassigned on every convert call, and showNum works
 * on whichever stepper was assigned last.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bx.shopMall.R;
import com.bx.shopMall.bean.CartMessage;
import com.bx.shopMall.bean.CartStoreBean;
import com.bx.shopMall.event.MassageEvent;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.view.IncreaseReduceTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车商品列表适配器
 */

public class CartShoppingCartGoodsAdapter extends BaseQuickAdapter<CartStoreBean.GoodsBean, BaseViewHolder> {
    /**
     * Both views are overwritten for each bound row; the click and change handlers use the clicked
     * view and the captured item, not these fields.
     */
    private CheckBox cartSelectGoods;
    private IncreaseReduceTextView purchasedNum;
    private Context context;
    public CartShoppingCartGoodsAdapter(Context context) {
        super(R.layout.adapter_cart_shopping_cart_goods);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartStoreBean.GoodsBean item) {
        if (helper == null)
            return;

        cartSelectGoods = helper.itemView.findViewById(R.id.cart_select_goods);
        purchasedNum = helper.itemView.findViewById(R.id.purchased_num);
        ImageView image = helper.itemView.findViewById(R.id.cart_goods_image);

        String name = item.getSku_name();
        helper.setText(R.id.cart_goods_name, name);
        helper.setText(R.id.cart_goods_price_11, ""+item.getPrice());
        // 判断购物车选择状态
        if(item.getSelect_status())
        {
            cartSelectGoods.setChecked(true);
        }else{
            cartSelectGoods.setChecked(false);

        }
          // 判断购物车物品数量
        int numberValue = item.getNum();

        // 控制商品购买数量
        int maxBuy = item.getMax_buy();
        int minBuy = item.getMin_buy();
        int stock = item.getStock();

        // A minimum of 0 is treated as a floor of 1.
        if(minBuy==0)
        {
            purchasedNum.setMinNumber(1);

        }else{
            purchasedNum.setMinNumber(minBuy);
        }


        // A max of 0 falls back to stock, so max 0 and stock 12 caps at 12. Any other max, or max
        // 0 with stock 0, is used as is, which gives a cap of 0 in that last case.
        if(maxBuy==0&&stock!=0)
        {
            purchasedNum.setMaxNumber(stock);
        }else{
            purchasedNum.setMaxNumber(maxBuy);
        }
        showNum(numberValue,maxBuy,minBuy);
        cartSelectGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is updated before the event is posted so the model matches the
                // checkbox.
                item.setSelect_status(((CheckBox)view).isChecked());
                Log.d(TAG,"setOnClickListener  ");
                CartMessage cartMessage = new CartMessage(item.getGoods_id(), item.getSite_id(), ((CheckBox)view).isChecked());
                MassageEvent massageEvent = new MassageEvent();
                massageEvent.setMsg("cartChild");
                massageEvent.setData(cartMessage);
                // Sticky, so subscribers that register later still receive the latest event.
                EventBus.getDefault().postSticky(massageEvent);//发送订单发生改变的消息
            }
        });
        purchasedNum.setOnNumberChangeListener(new IncreaseReduceTextView.OnNumberChangeListener() {
            @Override
            public void onNumberChange(int number) {
                System.out.println("数量发生改变:" + number);
                Map<String,Object>params=new HashMap<>();
                params.put("cart_id",item.getCart_id());
                params.put("num",number);
                AppApiService.getInstance().editCartInfo(params,new NetObserver<BaseResponse<String>>(context,false) {
                    @Override
                    public void disposable(Disposable d) {
                        Log.e("评论列表====1",d+"");

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Log.e("评论列表====1",response+"");
                        // Only data "1" posts the refresh event; any other value posts nothing.
                        if(response.getData().equals("1"))
                        {
                            MassageEvent massageEvent = new MassageEvent();
                            massageEvent.setMsg("Refresh_Cart");
                            EventBus.getDefault().postSticky(massageEvent);//发送订单发生改变的消息
                        }

                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.e("评论列表====1",code+"");
                        Log.e("评论列表====1",error);

                    }
                });
            }
        });
        Glide.with(context).load(item.getSku_image()).into(image);

    }

    /**
     * Chooses the quantity to show from the stored count and the limits. Combinations not matched
     * below, such as a negative count with no limits, leave the stepper's number unchanged.
     */
    private void showNum(int numberValue, int maxBuy, int minBuy) {
        // Without a max and with min 0, a count of 0 shows 1 and a higher count shows itself. With
        // min 3, a count of 2 shows 3 and a count of 7 shows 7.
        if(maxBuy==0){
            //判断最小购买
            if(minBuy==0)
            {
                if(numberValue==minBuy)
                {
                    purchasedNum.setNumber(1);
                }else{
                    if(numberValue>minBuy)
                    {
                        purchasedNum.setNumber(numberValue);
                    }
                }
            }else{
                if(numberValue<=minBuy){
                    purchasedNum.setNumber(minBuy);
                }else if(numberValue>minBuy) {
                    purchasedNum.setNumber(numberValue);
                }

            }
        }else{
            // With max 10 and min 0: count 0 shows 1, count 4 shows 4, and count 15 shows 10.
            if(minBuy==0)
            {
                if(numberValue==minBuy){
                    purchasedNum.setNumber(1);
                }else if(numberValue>minBuy&&numberValue<=maxBuy)
                {
                    purchasedNum.setNumber(numberValue);
                }else if (numberValue>minBuy&&numberValue>maxBuy) {
                    purchasedNum.setNumber(maxBuy);
                }
            }else{
                // With both limits set, min equal to max shows max. Min 2 and max 10 give 2 for
                // count 1, 5 for count 5 and 10 for count 12.
                if (minBuy==maxBuy){
                    purchasedNum.setNumber(maxBuy);
                }else if(minBuy<maxBuy){
                    if(numberValue<=minBuy){
                        purchasedNum.setNumber(minBuy);
                    }else if(numberValue>minBuy&&numberValue<=maxBuy)
                    {
                        purchasedNum.setNumber(numberValue);
                    }else if (numberValue>maxBuy){
                        purchasedNum.setNumber(maxBuy);
                    }
                }else if(minBuy>maxBuy)
                {
                    // When min exceeds max, max wins; for example min 5 and max 3 shows 3.
                    purchasedNum.setNumber(maxBuy);
                }
            }
        }

    }
}
