// Stand-in for the component library's provider of a value not yet set.
package app.di;

public final class UnsetProvider implements inject.ValueProvider {
    public static final UnsetProvider INSTANCE = new UnsetProvider();

    @Override
    public Object get() {
        return null;
    }
}
