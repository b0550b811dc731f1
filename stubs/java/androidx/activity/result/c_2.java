// Stand-in for a shrunk AndroidX Activity result-contract base.
package androidx.activity.result;

public abstract class c_2 {
}
