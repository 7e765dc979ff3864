/*
 * Gson model of one H5 package entry returned by the server, with the url, description, size, md5
 * and version fields mapped by @SerializedName. name carries no annotation and is filled through
 * setName.
 */
package com.zenlavel.android.h5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class H5PackageInfo {

  @Expose @SerializedName("url")
  private String url;

  @Expose @SerializedName("des")
  private String description;

  @Expose @SerializedName("fsize")
  private String size;

  @Expose @SerializedName("md5")
  private String md5;

  private String name;

  @Expose @SerializedName("ver")
  private String version;

  /**
   * Two infos are equal when version, md5 and size all match, with null matching null; url,
   * description and name are ignored.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof H5PackageInfo)) return false;

    H5PackageInfo that = (H5PackageInfo) o;

    if (version != null ? !version.equals(that.version) : that.version != null) return false;
    if (md5 != null ? !md5.equals(that.md5) : that.md5 != null) return false;
    return size != null ? size.equals(that.size) : that.size == null;
  }

  public String getDescription() {
    return description;
  }

  public String getMd5() {
    return md5;
  }

  public String getName() {
    return name;
  }

  public String getSize() {
    return size;
  }

  public String getUrl() {
    return url;
  }

  public String getVersion() {
    return version;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects get equal hash codes.
    int result = version != null ? version.hashCode() : 0;
    result = 31 * result + (md5 != null ? md5.hashCode() : 0);
    result = 31 * result + (size != null ? size.hashCode() : 0);
    return result;
  }

  public void setName(String name) {
    this.name = name;
  }
}
