package androidx.databinding;

/** What the data binding processor would generate: the app's mapper joined in. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app module's mapper so its binding layouts resolve.
        addMapper(new com.landebex.hazratali.DataBinderMapperImpl());
    }
}
