package androidx.databinding;

/**
 * Written by hand in the form the data binding compiler generates: DataBindingUtil loads this
 * class by name and asks it, and through it the app's mapper, for every binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mirevik.superfastcharging.DataBinderMapperImpl());
    }
}
