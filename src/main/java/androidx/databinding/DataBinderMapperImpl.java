package androidx.databinding;

/**
 * Generated-shape entry mapper: the app module's mapper, which brings in the framework module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obtarel.michat.DataBinderMapperImpl());
  }
}
