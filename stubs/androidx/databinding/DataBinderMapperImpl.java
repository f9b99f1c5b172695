/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, the merged mapper the data-binding build
 * step writes into an app (not run here): it joins the app's own mapper and the mappers that one
 * depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.nortafen.media.questionbank.DataBinderMapperImpl());
    }
}
