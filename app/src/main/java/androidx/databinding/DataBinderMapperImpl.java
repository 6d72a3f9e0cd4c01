package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It merges the app's own mapper,
 * which in turn brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selmetix.app.DataBinderMapperImpl());
  }
}
