/*
 * Wires a RegistarVeiculoFragment to its layout. The constructor finds button_register_done under
 * source, failing if it is absent, and sends its debounced clicks to target.registarVeiculo. A
 * later call to unbind clears the listener and both references, so this binding holds neither
 * afterward.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R;

public final class RegistarVeiculoFragment_ViewBinding implements Unbinder {
  private RegistarVeiculoFragment target;

  private View view7f08004e;

  public RegistarVeiculoFragment_ViewBinding(final RegistarVeiculoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_register_done, "method 'registarVeiculo'");
    // The view is kept in a field so unbind can later remove the listener set here.
    view7f08004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.registarVeiculo(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08004e.setOnClickListener(null);
    view7f08004e = null;
  }
}
