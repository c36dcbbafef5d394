package cn.tellevel.fastandrutils.recyclerView;

/**
 * 代理，可以接受，不同item类型的的数据，分别进行处理
 *
 * @param <T> 数据的类型
 */
public interface FItemTypeDelegate<T> {
    /**
     * Layout resource inflated for items this delegate claims.
     */
    int getViewResouce();

    /**
     * View type code returned to the adapter; each delegate should use its own so holders are not
     * mixed.
     */
    int getViewType();

    /**
     * 用于GridView ,StaggerView 的SpanSize
     *
     * @return
     */
    int getSpanSize();

    /**
     * 用户判断 adapter 中类型为 T 的，是否是这个item的view type
     * @param item
     * @param position
     * @return
     */
    boolean isForViewType(T item, int position);

    /**
     * 对holder 中的item，进行特殊处理的 方法
     * @param holder
     * @param item
     * @param position
     */
    void convert(FViewHolder holder, T item, int position);


}
