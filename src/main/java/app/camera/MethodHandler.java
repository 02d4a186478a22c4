/*
 * Adapts a one-argument Kotlin callback to result. Type 0 casts the value to Boolean, and any
 * other type casts it to String, before it is passed on; Unit is always returned.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MethodHandler implements Function1 {
  public final int type;
  public final e7.Delegate result;

  public MethodHandler(e7.Delegate result,
                       int type) {
    this.type = type;
    this.result = result;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.type) {
      case 0: {
        this.result.accept((Boolean) value);
        break;
      } default: {
        this.result.accept((String) value);
        break;
      }
    }

    return Unit.INSTANCE;
  }
}
