// Stand-in for the Play services remote creator. Only its failure type is used: SignInButton
// catches it when no ready-made button can be had and puts its own placeholder in.
package else_.instance.instance.instance.instance;

public abstract class else__2 {
    private else__2() {
    }

    /** The creator could not be reached. */
    public static class instance_2 extends Exception {
        public instance_2(String message) {
            super(message);
        }
    }
}
