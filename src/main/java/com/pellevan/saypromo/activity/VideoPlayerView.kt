/*
 * Plays a local video file on a SurfaceView through one MediaPlayer at a time and reports its
 * events to a VideoListener. play releases any earlier player, prepares the new one asynchronously
 * and starts it once it is prepared; pause and resume act only after that point. The surface
 * callbacks attach and detach the display as the surface comes and goes, since the surface may not
 * exist yet when play runs. onMeasure fits the view to the size passed to setSize and keeps its
 * aspect ratio.
 */
package com.pellevan.saypromo.activity

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.pellevan.saypromo.SayPromoThrowable
import java.io.File

/**
 * What the video player reports: the position when it starts or resumes, the end, errors and
 * taps.
 */
interface VideoListener {
    fun onProgress(position: Int)
    fun onCompletion()
    fun onError(error: SayPromoThrowable.Show)
    fun onClick()
}

/**
 * Plays a video file, fitted to the size it is given.
 */
class VideoPlayerView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs), SurfaceHolder.Callback {
    private var listener: VideoListener? = null
    private var player: MediaPlayer? = null
    /**
     * Set only in the prepared callback and cleared by releaseVideo, so pause and resume ignore a
     * player that is still preparing.
     */
    private var prepared = false
    private var videoWidth = 0
    private var videoHeight = 0

    init {
        holder.addCallback(this)
        setOnClickListener { listener?.onClick() }
    }

    fun setListener(listener: VideoListener?) {
        this.listener = listener
    }

    fun setSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        requestLayout()
    }

    fun play(file: File) {
        releaseVideo()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnPreparedListener {
            prepared = true
            it.start()
            listener?.onProgress(it.currentPosition)
        }
        mediaPlayer.setOnCompletionListener { listener?.onCompletion() }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener { _, what, extra ->
            listener?.onError(SayPromoThrowable.Show("video error $what, $extra"))
            true
        }
        try {
            mediaPlayer.setDataSource(file.path)
            // If the surface does not exist yet, surfaceCreated attaches the display later.
            if (holder.surface?.isValid == true) mediaPlayer.setDisplay(holder)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            listener?.onError(SayPromoThrowable.Show("video: ${e.message}", e))
        }
    }

    fun pause() {
        val mediaPlayer = player ?: return
        if (prepared && mediaPlayer.isPlaying) mediaPlayer.pause()
    }

    fun resume() {
        val mediaPlayer = player ?: return
        if (!prepared) return
        mediaPlayer.start()
        listener?.onProgress(mediaPlayer.currentPosition)
    }

    fun releaseVideo() {
        player?.release()
        player = null
        prepared = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (videoWidth <= 0 || videoHeight <= 0 || width == 0 || height == 0) {
            return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // The smaller ratio makes the whole video fit. For example, a 1920x1080 video in a
        // 1080x1920 space gives min(0.5625, 1.78) = 0.5625, so the view measures 1080x607.
        val scale = minOf(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
        setMeasuredDimension((videoWidth * scale).toInt(), (videoHeight * scale).toInt())
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player?.setDisplay(null)
    }
}
