// Stand-in for Firebase Dynamic Links under the shortened name the app's code writes (pc.b_2):
// a() starts a new link builder (pc.a_2.a_3).
package pc;

public class b_2 {
    public a_2.a_3 a() {
        return new a_2.a_3();
    }
}
