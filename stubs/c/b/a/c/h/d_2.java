package c.b.a.c.h;

/** Stand-in for Play services' OnCompleteListener. */
public interface d_2<TResult> {
    void a(i<TResult> task);
}
