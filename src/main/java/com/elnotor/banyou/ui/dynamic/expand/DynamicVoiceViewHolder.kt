/*
 * Plain holder for voice feed items; DynamicVoiceExpand checks for this type before acting.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View

class DynamicVoiceViewHolder(view: View) : RecyclerView.ViewHolder(view)
