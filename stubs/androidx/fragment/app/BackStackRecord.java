// Stand-in for androidx.fragment (an AAR-only library): the transaction of one FragmentManager.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {

    private final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public int commit() {
        if (manager.isStateSaved()) throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        return commitAllowingStateLoss();
    }

    @Override
    public int commitAllowingStateLoss() {
        for (Object[] op : ops) {
            Fragment fragment = (Fragment) op[1];
            int containerId = (Integer) op[2];
            String tag = (String) op[3];
            switch ((Integer) op[0]) {
                case OP_ADD:
                    manager.add(fragment, containerId, tag);
                    break;
                case OP_REPLACE:
                    manager.replace(fragment, containerId, tag);
                    break;
                case OP_REMOVE:
                    manager.remove(fragment);
                    break;
                case OP_DETACH:
                    manager.detach(fragment);
                    break;
                default:
                    manager.attach(fragment);
                    break;
            }
        }
        ops.clear();
        return -1;
    }

}
