package com.atlassian.mobilekit.module.datakit.security
