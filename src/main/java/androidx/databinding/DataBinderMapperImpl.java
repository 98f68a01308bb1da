/*
 * Its constructor registers the app module's mapper as its one direct entry, so every binding
 * lookup it gets is answered through that mapper.
 */
package androidx.databinding;

/**
 * The app's merged mapper: DataBindingUtil instantiates it by this exact name and asks it for the
 * binding of each data-bound layout. It hands every lookup to the app module's own mapper, which
 * in turn lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.qualara.gamebox.DataBinderMapperImpl());
  }
}
