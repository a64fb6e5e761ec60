// Stand-in for BigImageViewPager (cc.shinichi.library): ImagePreview, the settings of the big-image viewer.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/** One shared instance: set it up, then start() opens ImagePreviewActivity, which reads it. */
public class ImagePreview {
    public enum LoadStrategy { NetworkAuto }

    public interface ActivityLayoutView {
        void layoutView(Context context, View view);
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextRef;
    private List<String> imageList = new ArrayList<>();
    private int index;
    private int closeIconResId;
    private int customLayoutId;
    private boolean showCloseButton;
    private boolean showIndicator = true;
    private int indicatorShapeResId;
    private ActivityLayoutView activityLayoutView;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        contextRef = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setCloseIconResId(int closeIconResId) {
        this.closeIconResId = closeIconResId;
        return this;
    }

    public ImagePreview setCustomLayoutId(int customLayoutId) {
        this.customLayoutId = customLayoutId;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreview setIndicatorShapeResId(int indicatorShapeResId) {
        this.indicatorShapeResId = indicatorShapeResId;
        return this;
    }

    /** Images are always loaded from their one URL. */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public ImagePreview setActivityLayoutView(ActivityLayoutView activityLayoutView) {
        this.activityLayoutView = activityLayoutView;
        return this;
    }

    public void start() {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null || imageList.isEmpty()) return;
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getIndex() {
        return index;
    }

    public int getCloseIconResId() {
        return closeIconResId;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public int getIndicatorShapeResId() {
        return indicatorShapeResId;
    }

    public ActivityLayoutView getActivityLayoutView() {
        return activityLayoutView;
    }
}
