// Stand-in for Curios 9's ICurioItem.
package top.theillusivec4.curios.api.type.capability;

public interface ICurioItem {
}
