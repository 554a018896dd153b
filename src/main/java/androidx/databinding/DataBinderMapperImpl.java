package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name: it merges the app module's mapper, and through its
 * collectDependencies the library mappers, into one lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this mapper no layout of the app module resolves to its binding class.
    addMapper(new uae.arn.radio.DataBinderMapperImpl());
  }
}
