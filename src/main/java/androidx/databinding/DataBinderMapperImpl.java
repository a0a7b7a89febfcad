/*
 * Registers the app package's mapper, so layout ids resolve to the app's binding classes.
 */
package androidx.databinding;

/** Written by hand as the data binding compiler would generate it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mirevik.superfastcharging.DataBinderMapperImpl());
    }
}
