package com.bratelor.shopifymobileapp.repository.models.local

import android.view.View
import com.google.android.exoplayer2.Player

/** A video section on screen with its player, kept so it plays only while visible. */
class VideoStuff(
    val videoView: View?,
    val url: String?,
    var isPlaying: Boolean,
    val mediaPlayer: Player?,
)
