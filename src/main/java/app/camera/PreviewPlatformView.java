/*
 * Supplies a Flutter platform view that hosts the camera preview. The constructor creates the
 * preview surface in compatible mode with fill-centre scaling, and stores it in
 * cameraCapture.previewView so bindCamera can attach it. It then posts a DispatchTask to the main
 * handler. dispose posts a CameraTask and clears previewView, so any later binding gets no surface
 * provider.
 */
package app.camera;

import android.content.Context;
import android.view.View;

import app.dispatch.DispatchTask;

public final class PreviewPlatformView implements io.flutter.plugin.platform.PlatformView {
  public final CameraCapture cameraCapture;
  public final n0.PreviewSurface previewView;

  public PreviewPlatformView(Context context,
                             CameraCapture cameraCapture) {
    this.cameraCapture = cameraCapture;
    n0.PreviewSurface view = new n0.PreviewSurface(context);
    view.setImplementationMode(n0.ImplementationMode.COMPATIBLE);
    view.setScaleType(n0.ScaleType.FILL_CENTER);
    this.previewView = view;
    cameraCapture.previewView = this.previewView;
    cameraCapture.mainHandler.post(new DispatchTask(14, cameraCapture,
            this.previewView));
  }

  @Override
  public final View getView() {
    return this.previewView;
  }

  @Override
  public final void dispose() {
    this.cameraCapture.mainHandler.post(new CameraTask(this.cameraCapture, 1));
    this.cameraCapture.previewView = null;
  }
}
