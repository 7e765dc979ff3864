/*
 * Binds WatermarkCameraActivity's view fields by id from the source view, and routes clicks on
 * five views to its onClickView through debouncing listeners. Each clickable view is also kept in
 * a private field, so unbind can detach its listener after it clears the activity's fields. The
 * constructor needs a layout that holds every id, and unbind may run only once.
 */
package com.obvavel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;

public class WatermarkCameraActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private WatermarkCameraActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the lens switch has no
   * matching field in the activity.
   */
  private View takePicView;

  private View savePicView;

  private View cancelView;

  private View lampView;

  private View lensSwitchView;

  public WatermarkCameraActivity_ViewBinding(WatermarkCameraActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time when the id is absent or the view has another type, and the
    // message names the field.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
    target.mWaterMarkView = Utils.findRequiredView(source, R.id.water_mark_view, "field 'mWaterMarkView'");
    target.mWaterMarkTime = Utils.findRequiredViewAsType(source, R.id.water_mark_time, "field 'mWaterMarkTime'", TextView.class);
    target.mWaterMarkAddress = Utils.findRequiredViewAsType(source, R.id.water_mark_address, "field 'mWaterMarkAddress'", TextView.class);
    target.mWaterMarkLine = Utils.findRequiredView(source, R.id.water_mark_line, "field 'mWaterMarkLine'");
    target.mWaterMarkCharacter = Utils.findRequiredViewAsType(source, R.id.water_mark_camera_character, "field 'mWaterMarkCharacter'", TextView.class);
    target.mWaterMarkCameraSetting = Utils.findRequiredViewAsType(source, R.id.water_mark_camera_setting, "field 'mWaterMarkCameraSetting'", RelativeLayout.class);
    target.mWaterMarkPhoto = Utils.findRequiredViewAsType(source, R.id.water_mark_photo, "field 'mWaterMarkPhoto'", ImageView.class);
    target.mWaterMarkPhoneView = Utils.findRequiredViewAsType(source, R.id.water_mark_photo_view, "field 'mWaterMarkPhoneView'", FrameLayout.class);
    // Find, cast, keep and wire, in that order: the view is looked up once, cast into the activity
    // field, stored for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.water_mark_take_pic, "field 'mWaterMarkTakePic' and method 'onClickView'");
    target.mWaterMarkTakePic = Utils.castView(view, R.id.water_mark_take_pic, "field 'mWaterMarkTakePic'", ImageButton.class);
    takePicView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
    // across all its instances, and then forwards to onClickView, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_mark_save_pic, "field 'mWatermarkSavePic' and method 'onClickView'");
    target.mWatermarkSavePic = Utils.castView(view, R.id.water_mark_save_pic, "field 'mWatermarkSavePic'", ImageButton.class);
    savePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_mark_cancel, "field 'mWaterMarkCancelBt' and method 'onClickView'");
    target.mWaterMarkCancelBt = Utils.castView(view, R.id.water_mark_cancel, "field 'mWaterMarkCancelBt'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_mark_flash_lamp_bt, "field 'mWaterMarkLampBt' and method 'onClickView'");
    target.mWaterMarkLampBt = Utils.castView(view, R.id.water_mark_flash_lamp_bt, "field 'mWaterMarkLampBt'", ImageView.class);
    lampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // focusIndex is bound as a plain View and gets no listener.
    target.focusIndex = Utils.findRequiredView(source, R.id.focus_index, "field 'focusIndex'");
    // The lens switch is bound only for its click, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.water_mark_camera_lens_switch, "method 'onClickView'");
    lensSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    WatermarkCameraActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.mWaterMarkView = null;
    target.mWaterMarkTime = null;
    target.mWaterMarkAddress = null;
    target.mWaterMarkLine = null;
    target.mWaterMarkCharacter = null;
    target.mWaterMarkCameraSetting = null;
    target.mWaterMarkPhoto = null;
    target.mWaterMarkPhoneView = null;
    target.mWaterMarkTakePic = null;
    target.mWatermarkSavePic = null;
    target.mWaterMarkCancelBt = null;
    target.mWaterMarkLampBt = null;
    target.focusIndex = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    takePicView.setOnClickListener(null);
    takePicView = null;
    savePicView.setOnClickListener(null);
    savePicView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    lampView.setOnClickListener(null);
    lampView = null;
    lensSwitchView.setOnClickListener(null);
    lensSwitchView = null;
  }
}
