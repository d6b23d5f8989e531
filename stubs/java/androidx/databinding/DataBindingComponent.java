// Stand-in for the DataBinding component interface: it names the instance binding adapters, and
// this app's binding adapters are all static, so it has none.
package androidx.databinding;

public interface DataBindingComponent {
}
