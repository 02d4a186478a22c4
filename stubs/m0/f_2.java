// Stand-in for CameraX's process camera provider.
package m0;

public final class f_2 {
    public static final f_2 b = new f_2(new e7.c_2());
    public final e7.c_2 a;

    public f_2(e7.c_2 provider) {
        this.a = provider;
    }
}
