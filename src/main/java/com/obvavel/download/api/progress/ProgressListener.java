/*
 * Callback receiving the bytes read so far, the expected total, and whether the stream has ended.
 */
package com.obvavel.download.api.progress;

/**
 * 实现进度条的更新
 */

public interface ProgressListener {

    void onProgress(long currentByte, long totalByte, boolean done);//progress 单位：字节

}
