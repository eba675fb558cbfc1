package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it hands every layout lookup to the app's mapper, which
 * brings in the library mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenratro.mobile.DataBinderMapperImpl());
    }
}
