// Stand-in for the FaceUnity demo module (com.faceunity.FURenderer). There is no Nama engine here: it keeps the chosen
// beauty settings and passes each camera texture through unchanged.
package com.faceunity;

import android.content.Context;

import com.faceunity.entity.Effect;
import com.faceunity.entity.Filter;

import java.util.HashMap;
import java.util.Map;

public class FURenderer implements OnFUControlListener {
    private final Map<String, Float> levels = new HashMap<>();
    private Filter filter;
    private boolean surfaceReady;
    private int cameraFacing, cameraOrientation;

    private FURenderer() {
    }

    public static class Builder {
        private final FURenderer renderer = new FURenderer();

        public Builder(Context context) {
        }

        public Builder inputTextureType(int type) {
            return this;
        }

        public Builder createEGLContext(boolean create) {
            return this;
        }

        public Builder needReadBackImage(boolean need) {
            return this;
        }

        public Builder setNeedFaceBeauty(boolean need) {
            return this;
        }

        public Builder defaultEffect(Effect effect) {
            return this;
        }

        public FURenderer build() {
            return renderer;
        }
    }

    public void onSurfaceCreated() {
        surfaceReady = true;
    }

    public int onDrawFrame(int texId, int width, int height) {
        return texId;
    }

    public void onSurfaceDestroyed() {
        surfaceReady = false;
    }

    public void onCameraChange(int cameraFacing, int orientation) {
        this.cameraFacing = cameraFacing;
        cameraOrientation = orientation;
    }

    public void destroyItems() {
        levels.clear();
        filter = null;
    }

    @Override
    public void onFilterNameSelected(Filter f) {
        filter = f;
    }

    @Override
    public void onFilterLevelSelected(float level) {
        levels.put("filter_level", level);
    }

    @Override
    public void onColorLevelSelected(float level) {
        levels.put("color_level", level);
    }

    @Override
    public void onBlurLevelSelected(float level) {
        levels.put("blur_level", level);
    }

    @Override
    public void onRedLevelSelected(float level) {
        levels.put("red_level", level);
    }

    @Override
    public void onCheekThinningSelected(float level) {
        levels.put("cheek_thinning", level);
    }

    @Override
    public void onEyeEnlargeSelected(float level) {
        levels.put("eye_enlarging", level);
    }

    @Override
    public void onIntensityChinSelected(float level) {
        levels.put("intensity_chin", level);
    }

    @Override
    public void onIntensityForeheadSelected(float level) {
        levels.put("intensity_forehead", level);
    }

    @Override
    public void onIntensityNoseSelected(float level) {
        levels.put("intensity_nose", level);
    }
}
