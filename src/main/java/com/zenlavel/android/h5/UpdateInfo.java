/*
 * Holds one record entry per app: the server package info, a status from UpdateRecord and the path
 * of the downloaded file. needDownload and needInstall choose the next step from the status and
 * from whether that file exists.
 */
package com.zenlavel.android.h5;

import com.zenlavel.android.common.Preconditions;

import java.io.File;

class UpdateInfo {
  private H5PackageInfo packageInfo;

  @UpdateRecord.Status private int status;

  private String filePath;

  public UpdateInfo(H5PackageInfo packageInfo) {
    Preconditions.checkNotNull(packageInfo);

    this.packageInfo = packageInfo;
    // A new entry starts in WAITING_FOR_DOWNLOAD with an empty path, which is the case in which
    // needDownload returns true.
    this.status = UpdateRecord.WAITING_FOR_DOWNLOAD;
    this.filePath = "";
  }

  public String getFilePath() {
    return filePath;
  }

  public H5PackageInfo getPackageInfo() {
    return packageInfo;
  }

  @UpdateRecord.Status
  public int getStatus() {
    return status;
  }

  /**
   * With a path set, only a DOWNLOAD_SUCCESS entry whose file is missing or is a directory needs
   * another download; without a path, only WAITING_FOR_DOWNLOAD qualifies. E.g. status 1 with the
   * path of a deleted zip gives true.
   */
  public boolean needDownload() {
    if (filePath != null && !filePath.isEmpty()) {
      File saveFile = new File(filePath);
      return status == UpdateRecord.DOWNLOAD_SUCCESS && (!saveFile.exists() || saveFile.isDirectory());
    }

    return status == UpdateRecord.WAITING_FOR_DOWNLOAD;
  }

  /**
   * True only for DOWNLOAD_SUCCESS with a path that names an existing regular file.
   */
  public boolean needInstall() {
    if (status == UpdateRecord.DOWNLOAD_SUCCESS) {
      if (filePath != null && !filePath.isEmpty()) {
        File saveFile = new File(filePath);
        return saveFile.exists() && !saveFile.isDirectory();
      }
    }

    return false;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public void setStatus(@UpdateRecord.Status int status) {
    this.status = status;
  }
}
