package br.com.lanranex.ui.fragment
