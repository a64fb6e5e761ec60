// Stand-in for the FaceUnity demo module (com.faceunity.OnFUControlListener): beauty panel to renderer.
package com.faceunity;

import com.faceunity.entity.Filter;

public interface OnFUControlListener {
    void onFilterNameSelected(Filter filter);

    void onFilterLevelSelected(float level);

    void onColorLevelSelected(float level);

    void onBlurLevelSelected(float level);

    void onRedLevelSelected(float level);

    void onCheekThinningSelected(float level);

    void onEyeEnlargeSelected(float level);

    void onIntensityChinSelected(float level);

    void onIntensityForeheadSelected(float level);

    void onIntensityNoseSelected(float level);
}
