// Stand-in for the Play billing client (not served; billing is a host): the products a details
// query asks for.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProductQuery {
    public List productList;

    public ProductQuery() {
    }

    public ProductQuery(ProductQuery builder) {
        this.productList = new ArrayList<>(builder.productList);
    }

    public void setProductList(List productList) {
        this.productList = productList;
    }
}
