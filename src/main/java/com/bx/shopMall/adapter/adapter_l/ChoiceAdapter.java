/*
 * Multi-type list for a live shopping page with three layouts keyed by item type: banner,
 * explaining goods and live room. Banner rows get no binding here. Explaining-goods rows host a
 * horizontal nested list of ChoiceItemAdapter rows that is rebuilt on each bind. Live-room rows
 * show a title capped at 20 characters and the shop's site name.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.model.ShopLiveMultiItemEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceAdapter extends BaseMultiItemQuickAdapter<ShopLiveMultiItemEntity, BaseViewHolder> {


    /**
     * This is reassigned on every explaining-goods bind, so it refers only to the nested list
     * bound most recently.
     */
    private ChoiceItemAdapter choiceItemAdapter;
    /**
     * Each item type must be registered with a layout before rows of that type are shown, and the
     * list passed in becomes the adapter's data.
     */
    public ChoiceAdapter(List<ShopLiveMultiItemEntity > data){
        super(data);
        addItemType(ShopLiveMultiItemEntity.TYPE_BANANER,R.layout.item_shop_live_bananer);
        addItemType(ShopLiveMultiItemEntity.TYPE_EXPLAIN,R.layout.item_shop_live_goods);
        addItemType(ShopLiveMultiItemEntity.TYPE_LIVEROOM,R.layout.item_shop_live_rooms);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopLiveMultiItemEntity item) {

        switch(item.getItemType()){
            case ShopLiveMultiItemEntity.TYPE_BANANER:
                // banner items are not bound here
                break;

            case ShopLiveMultiItemEntity.TYPE_EXPLAIN:

                Context context  = helper.itemView.getContext();

                RecyclerView  recy_shop_goods2= helper.getView(R.id.rv_list);

                // A null or empty goods list clears the nested adapter, so a recycled row does not
                // keep showing the previous row's goods.
                if (item.getExplainingGoodsListBeans()!=null && item.getExplainingGoodsListBeans().size()>0){

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    choiceItemAdapter = new ChoiceItemAdapter();
                    choiceItemAdapter.setNewData(item.getExplainingGoodsListBeans());
                    recy_shop_goods2.setLayoutManager(linearLayoutManager);
                    recy_shop_goods2.setAdapter(choiceItemAdapter);

                } else {
                    recy_shop_goods2.setAdapter(null);
                }
                break;

            case ShopLiveMultiItemEntity.TYPE_LIVEROOM:

                ImageView livegood = helper.getView(R.id.img_live_goods);
                ImageView imgAvatar = helper.getView(R.id.img_avatar);
                ImageView imgGoodsOne = helper.getView(R.id.img_goods_one);
                ImageView imgGoodsTwo = helper.getView(R.id.img_goods_two);
                TextView title = helper.getView(R.id.tv_title);
                TextView tvShopName = helper.getView(R.id.tv_shop_name);

                // When there is no list bean, the title and shop name views keep whatever a
                // recycled row last set.
                if (item.getListBean()!=null){

                    // A 25-character title shows its first 20 characters plus "...".
                    if (item.getListBean().getTitle().length()>20){
                        title.setText(item.getListBean().getTitle().substring(0,20)+"...");
                    }else{
                        title.setText(item.getListBean().getTitle());
                    }


                    tvShopName.setText(item.getListBean().getShopmsg().getSite_name());
                }
                break;

            default:
                break;

        }
    }

}
