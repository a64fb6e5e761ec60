/*
 * Binds one goods line of an order confirmation: a thumbnail, the SKU name, "x" plus the quantity,
 * the price and a specification summary. The summary comes from parsing the item's
 * goods_spec_format JSON into ProductSpecificationsBean entries, then joining each spec name with
 * its selected values.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.ConfirmOrderInformationBean;
import com.bx.shopMall.entity.ProductSpecificationsBean;
import com.bx.shopMall.util.GlideUtil;
import com.bx.shopMall.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderInformationItemLAdapter extends BaseQuickAdapter<ConfirmOrderInformationBean.ShopGoodsListAppBean.GoodsListBeanXX, BaseViewHolder> {

    private Activity activity;
    public ConfirmOrderInformationItemLAdapter(Activity activity) {
        super(R.layout.view_confirm_order_infomation_item_item);
        this.activity = activity;
    }

    /**
     * This is overwritten on every bind, so it holds only the specs of the row bound last and
     * carries nothing between rows.
     */
    private List<ProductSpecificationsBean> datas =new ArrayList<>();//规格
    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderInformationBean.ShopGoodsListAppBean.GoodsListBeanXX item) {

        //图片
        ImageView view =helper.itemView.findViewById(R.id.img_shop_head);
        //商品名称
        helper.setText(R.id.tv_product_name,item.getSku_name());
        // The activity passed to the constructor is used as the image-loading context.
        GlideUtil.getInstance().loadWebpCustomCorner(activity, item.getSku_image(),view,5);
        //数量
        helper.setText(R.id.tv_shop_num,"x"+item.getNum());
        //价格
        helper.setText(R.id.tv_amount,item.getPrice()+"");
        String goods_spec_format = item.getGoods_spec_format();

        // An empty spec string yields an empty list and a blank summary instead of being parsed.
        if (!"".equals(goods_spec_format)){

            datas = GsonUtils.getInsatance().jsonToList(goods_spec_format, ProductSpecificationsBean.class);
            Log.e("json","---------->"+datas);
        }else{
            datas = new ArrayList<>();
        }
        String specificationsName = "";

        if (datas.size()>0){
            // Each spec name is followed directly by its selected values, and each value is
            // followed by two spaces. For example, a spec "Color" with "Red" selected and "Blue"
            // not selected gives "ColorRed  ". A spec with nothing selected adds only its name.
            for (int i = 0; i < datas.size(); i++) {
                specificationsName += datas.get(i).getSpec_name();
                List<ProductSpecificationsBean.ValueBean> values = datas.get(i).getValue();
                for (ProductSpecificationsBean.ValueBean vb : values) {
                    if (vb.isSelected()) {
                        specificationsName += vb.getSpec_value_name() + "  ";
                    }
                }

            }
        }

        //规格
        helper.setText(R.id.tv_size, specificationsName);
    }
}
