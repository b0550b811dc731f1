// Stand-in for the Mobile Ads SDK's full-screen content callback.
package a1;

public abstract class a_2 {
    public abstract void f();

    public abstract void g();

    public abstract void i();
}
