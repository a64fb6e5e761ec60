/*
 * Callback contract through which the video and photo pickers report their current selection list
 * and selected count.
 */
package com.bx.shopMall.upload;

import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.util.ArrayList;

public interface  OnSelectorListener{

    void  onVideoCallBack(ArrayList<VideoFile> selectedList,int currentNumber);

    void  onPhotoCallBack(ArrayList<ImageFile> selectedList, int currentNumber);


}
