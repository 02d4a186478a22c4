// Stand-in for CameraX's function wrapper.
package k2;

import java.util.function.Function;

public final class c_2 implements Function {
    public final Function function;

    public c_2(int type, Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object input) {
        return this.function.apply(input);
    }
}
