// Stand-in for the crash guard's ExceptionHandler (not served), under the minified name the code calls.
package f.t.a;

public abstract class c {
    /** An exception reached the top of thread t. */
    public abstract void g(Thread t, Throwable e);

    public abstract void d(Throwable e);

    public abstract void f(Throwable e);

    public abstract void e();
}
