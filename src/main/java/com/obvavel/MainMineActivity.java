/*
 * Hosts the 我的 fragment in a fragment container, below title style 1 and the main_mine_title text.
 */
package com.obvavel;

import com.obvavel.fragments.MainMineFragment;

/**
 * 我的：承载 MainMineFragment（用户信息、H5版本、修改密码、退出登录）
 */
public class MainMineActivity extends BaseActivity {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        setTitle(getResources().getString(R.string.main_mine_title));
        // Adds the fragment only when the container is empty. A recreated activity gets its
        // fragment restored and must not receive a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.llFragmentContainer) == null) {
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            // The transaction may then be lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.llFragmentContainer, MainMineFragment.newInstance()).commitAllowingStateLoss();
        }
    }

    @Override
    protected void bindListeners() {
    }
}
