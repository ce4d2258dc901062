// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package p2;

public abstract class w_2 {
    public abstract void F(int code);

    public abstract void e();

    public abstract void f();

    public abstract void h();

    public abstract void i();

    public abstract void j();

    public abstract void k();

    public abstract void q(u0_2 error);

    public abstract void r();
}
