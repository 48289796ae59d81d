/*
 * Connects a DetailFragment to its view hierarchy. The constructor looks up the btn_maps view
 * under source and routes its debounced clicks to target.googleMaps. A later call to unbind
 * detaches that listener and drops both references, and it may run only once.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R;

public final class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  private View view7f08004b;

  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_maps, "method 'googleMaps'");
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.googleMaps(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
  }
}
